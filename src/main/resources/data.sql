INSERT IGNORE INTO pickup_status (id, status) VALUES
(1, 'scheduled'), (2, 'confirmed'), (3, 'eta'), (4, 'collecting'), (5, 'completed'), (6, 'skipped'), (7, 'cancelled');
